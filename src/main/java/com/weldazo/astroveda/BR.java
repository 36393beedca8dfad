/*
 * Assigns an int constant to each listed name, counting from one in character-code order, so
 * upper-case names precede lower-case ones.
 */
package com.weldazo.astroveda;

public class BR {
    public static final int EditProfileViewModel = 1;
    public static final int ProfileData = 2;
    public static final int RechargeViewModel = 3;
    public static final int SupportViewModel = 4;
    public static final int TestingData = 5;
    public static final int WalletViewModel = 6;
    /**
     * Takes zero, ahead of every other constant, though its name sorts between the two groups.
     */
    public static final int _all = 0;
    public static final int onClicks = 7;
    public static final int profileData = 8;
    public static final int testingData = 9;
}
