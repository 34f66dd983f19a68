/*
 * Holds fixed names used by the app center: the cache and catalog file names read by
 * AppCenterManager, and package names and suffixes for related apps.
 */
package taurus.appcenter;

import taurus.config.AppConfig;

public final class AppConstants {
    public static String developerName = "Example+Studio";
    /**
     * Returns AppConfig.COMPANY_NAME, not developerName; goToTaurusApps uses it when the server
     * gives no usable developer name.
     */
    public static String getDEVNAME(){
        return AppConfig.COMPANY_NAME;
    }

    public static String getFILEBASE() {
        return "appat3.txt";
    }
    public static String getFILEAPP() {
        return "setting3.obj";
    }
    public static String tattooPackage = "com.example.tattooforphoto";
    public static String tattooSuffix = ".tattoo";

    public static String memePackage = "com.example.memecreator";
    public static String memeSuffix = ".meme";


    public static String getHDPhotoEditorPackage(){
        return "com.example.photoeditorwonder";
    }

    public static String getHDPhotoEditorName(){
        return "Photo Editor Wonderful";
    }


}
