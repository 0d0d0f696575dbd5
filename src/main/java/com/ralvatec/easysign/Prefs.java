/*
 * Keeps the signed-in user's token, name, surname, login, password and remember-login flag in the
 * app's default SharedPreferences, and formats ISO dates for display. Callers reach one lazily
 * created shared instance through getInstance. Every accessor takes a Context because none is
 * stored, and each setter writes in the background with apply. Getters return an empty string or
 * false for keys never written.
 */
package com.ralvatec.easysign;

import android.content.Context;
import android.preference.PreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Prefs {


    /**
     * volatile lets a thread that reads the field outside the lock see a fully built object.
     */
    private static volatile Prefs instance;

    //Making class Singleton
    public static Prefs getInstance() {

        // Double-checked locking reads the field once into a local and locks only when it is null.
        // It checks again inside the lock so that two racing callers still create only one
        // instance.
        Prefs localInstance = instance;
        if (localInstance == null) {
            synchronized (Prefs.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new Prefs();
                }
            }
        }
        return localInstance;
    }

    public void setUserToken(String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userToken", value).apply();
    }

    public String getUserToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("userToken", "");
    }

    /**
     * Writes empty strings over the token, name and surname, while the stored login, password and
     * remember-login flag stay as they are.
     */
    public void logout(Context context) {
        setUserToken("", context);
        setUserName("", context);
        setUserSurname("", context);
    }


    public void setUserName(String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userName", value).apply();
    }

    public String getUserName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("userName", "");
    }

    public void setUserSurname(String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userSurname", value).apply();
    }

    public String getUserSurname(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("userSurname", "");
    }


    public void setUserLogin(String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userLogin", value).apply();
    }

    public String getUserLogin(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("userLogin", "");
    }

    public void setUserPassword(String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userPassword", value).apply();
    }

    public String getUserPassword(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("userPassword", "");
    }


    public void setRememberLogin (boolean value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("rememberLogin", value).apply();
    }

    public boolean isRememberLogin(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("rememberLogin", false);
    }


    /**
     * Turns "yyyy-MM-dd" text into day, short Italian month and year, so "2021-03-07" gives "07
     * Mar 2021". When parsing throws, the stack trace is printed and the input comes back
     * unchanged.
     */
    public String parseDate(String isoDate) {
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");

        Date date = null;
        Calendar cal = Calendar.getInstance();


        try {
            date = inFormat.parse(isoDate);
        }catch(ParseException pe) {
            pe.printStackTrace();
            return isoDate;
        }

        // Calendar.MONTH is zero-based, matching the 0 to 11 cases in getMonth.
        cal.setTime(date);
        String goal = dayFormat.format(cal.getTime() );
        goal += " " + getMonth(cal.get(Calendar.MONTH) );
        goal += " " + cal.get(Calendar.YEAR);


        return goal;
    }

    /**
     * Maps a zero-based month to a three-letter name, and any value outside 0 to 11 falls through
     * to "Gen".
     */
    private String getMonth(int month) {

        switch(month) {
            case 0 : return "Gen";
            case 1 : return "Feb";
            case 2 : return "Mar";
            case 3 : return "Apr";
            case 4 : return "Mag";
            case 5 : return "Giu";
            case 6 : return "Lug";
            case 7 : return "Ago";
            case 8 : return "Set";
            case 9 : return "Ott";
            case 10 : return "Nov";
            case 11 : return "Dic";

        }

        return "Gen";
    }

}
