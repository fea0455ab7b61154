/*
 * Reports whether the device has an active Wi-Fi or mobile network. checkConnection stores the
 * ConnectivityManager and the active NetworkInfo in static fields, overwriting them on each call,
 * and returns true only for those two network types; any other type, or any exception, yields
 * false.
 */
package in.talmeria.cpointer.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionUtility {
    static ConnectivityManager connectivityManager;
    static NetworkInfo info;

    public static boolean checkConnection(Context context) {
        boolean connection = false;
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // With no active network this is null, so the type check below throws and the catch
            // leaves connection false.
            info = connectivityManager.getActiveNetworkInfo();

            if( info.getType() == ConnectivityManager.TYPE_WIFI){
                System.out.println(info.getTypeName());
                connection = true;
            }

            if( info.getType() == ConnectivityManager.TYPE_MOBILE){
                System.out.println(info.getTypeName());
                connection = true;
            }

        } catch (Exception e) {
            System.out.println("Exception at network connection....."+e);
        }
        return connection;
    }
}
