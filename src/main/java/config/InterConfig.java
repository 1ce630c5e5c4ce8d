/*
 * Holds interstitial pacing as mutable static fields that any code may read or overwrite, starting
 * at three, thirty, three and false.
 */
package config;

/**
 * Pacing of interstitial ads, from remote config: how many may show in one run, the least gap in
 * seconds between two, the count-down before one, and whether the first chance may show one.
 */
public class InterConfig {
    public static int maxInterAdsShow = 3;
    public static int gapBetweenTwoInter = 30;
    public static int countDownTimer = 3;
    public static boolean firstTime = false;
}
