/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package in.talmeria.cpointer;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE=
                "in.talmeria.cpointer.permission.C2D_MESSAGE";
    }
}
