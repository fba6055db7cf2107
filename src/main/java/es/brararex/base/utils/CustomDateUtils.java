/*
 * Formats and converts dates in the device's default time zone: today as dd/MM/yyyy, a window of
 * days around today, a date and time split into display parts, and the device zone's offset and
 * ID. formatDateTime relies on stringToCalendar, which parses a yyyy-MM-dd'T'HH:mm:ss string in a
 * given zone and returns a Calendar in the device zone. Every method builds its own
 * SimpleDateFormat per call and keeps no state beyond the fixed dateFormat pattern.
 */
package es.brararex.base.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class CustomDateUtils {

    /**
     * Pattern shared by getCurrentDate and getCurrentDateRange; changing it changes the output of
     * both.
     */
    private static String dateFormat = "dd/MM/yyyy";

    public static String getCurrentDate(){

        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        String date = formatter.format(new Date());

        return date;
    }


    public static ArrayList<String> getCurrentDateRange(){

        // Default window of seven days on either side of today, fifteen dates in all.
        return getCurrentDateRange(7);
    }

    public static ArrayList<String> getCurrentDateRange(int range){

        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        ArrayList<String> listDates = new ArrayList<String>();
        Calendar calendar = Calendar.getInstance();

        String currentDate;

        // Steps back one day more than range because the loop adds a day before formatting each
        // date. For range 7 the calendar starts 8 days back, the first date is 7 days back, the
        // eighth is today and the fifteenth is 7 days ahead. Range 0 gives only today, and a
        // negative range gives an empty list.
        calendar.add(Calendar.DATE, (range + 1) * -1);

        // Start now
        for(int i = 0; i <= range*2 ; i++){

            calendar.add(Calendar.DATE, 1);
            currentDate = formatter.format(calendar.getTime());
            listDates.add(currentDate);

        }

        return listDates;
    }

    /**
     * The date is expected as yyyy-MM-dd and the time as HH:mm, and seconds are appended; other
     * input throws IllegalArgumentException. The result is read in the device's zone and returned
     * as year, month, day, 12-hour hour, "a.m."/"p.m.", 24-hour hour and minute. On a GMT+2
     * device, time "14:05" gives hour "4", "p.m.", "16" and "05".
     */
    public static ArrayList<String> formatDateTime(String date, String time){

        int ANO = 0;
        int MES = 0;
        int DIA = 0;
        int HORA = 0;
        int HORA_24 = 0;
        int MINUTO = 0;

        Calendar calendar = null;

        // Builds the form stringToCalendar expects, e.g. time "14:05" is appended as "T14:05:00"
        // after the date.
        date += "T" + time + ":00";

        try {
            calendar = CustomDateUtils.stringToCalendar(date, TimeZone.getTimeZone("GMT+0"));

            Log.d("CustomDateUtils", "definitive formatDateTime --> calendar: " + calendar);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Bad date or time: " + date, e);
        }


        ANO = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        MES = calendar.get(Calendar.MONTH) + 1;
        DIA = calendar.get(Calendar.DAY_OF_MONTH);
        // HOUR runs from 0 to 11, so noon and midnight both give 0 and are told apart by the
        // a.m./p.m. entry, while HOUR_OF_DAY gives 12 and 0.
        HORA = calendar.get(Calendar.HOUR);
        HORA_24 = calendar.get(Calendar.HOUR_OF_DAY);
        MINUTO = calendar.get(Calendar.MINUTE);



//escribir en dos cifras
        String month = (MES < 10) ? "0" + MES : "" + MES;
        // Month, day and minute are padded to two digits, e.g. 7 becomes "07"; the year and both
        // hour values are left unpadded.
        String day = (DIA < 10) ? "0" + DIA : "" + DIA;

        String minute = (MINUTO < 10) ? "0" + MINUTO : "" + MINUTO;

        ArrayList<String> listDate = new ArrayList<String>();

        /**
         * Año
         */
        listDate.add(String.valueOf(ANO));

        /**
         * Mes
         */
        listDate.add(month);

        /**
         * Día
         */
        listDate.add(day);

        /**
         * Hora
         */
        listDate.add(String.valueOf(HORA));

        /**
         * Tipo Hora
         */
        if (calendar.get(Calendar.AM_PM) == Calendar.PM) {

            listDate.add("p.m.");

        } else {

            listDate.add("a.m.");

        }

        /**
         * Hora Original (en formato 24h)
         */
        listDate.add(String.valueOf(HORA_24));

        /**
         * Minuto
         */
        listDate.add(minute);

        return listDate;
    }

    /**
     * Returns a Calendar in the device's default zone holding the instant that the string denotes
     * in the given zone; a string that does not match the pattern surfaces as ParseException.
     */
    public static Calendar stringToCalendar(String date, TimeZone timezone) throws java.text.ParseException{

        /**
         * The string is parsed as a time in the given Timezone
         */
        Log.d("CustomDateUtils", "timezone passed to  stringToCalendar: " + timezone);

        SimpleDateFormat format;

        Date dateWithTimezoneSetUp;
        Date gmtDate;

        Calendar cal;


        /**
         * 1-. Parsear la fecha original en la zona horaria indicada
         */
        format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(timezone);
        dateWithTimezoneSetUp = format.parse(date);

        cal = Calendar.getInstance();
        // Calendar.getInstance() uses the device default zone, so the fields of cal show the
        // parsed instant in local time.
        cal.setTime(dateWithTimezoneSetUp);
		/**
		 * 1b-. Interpretar el string como GMT y registrarlo en la zona horaria del dispositivo
		 */
        SimpleDateFormat mParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // This second parse only feeds the debug log below, and the returned cal does not depend
        // on it, though a failure here still throws.
        mParser.setTimeZone(TimeZone.getTimeZone("GMT"));
        gmtDate = mParser.parse(date);
        TimeZone defTimeZone = TimeZone.getDefault();

        SimpleDateFormat deviceFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        deviceFormat.setTimeZone(defTimeZone);

        Log.d("CustomDateUtils", "result: " + deviceFormat.format(gmtDate));

        return cal;
    }

    /**
     * Formats the current instant with pattern Z, which uses the device's default zone; the GMT
     * calendar and the locale only supply the instant. An offset of +0200 becomes "+2:00", -0530
     * becomes "-5:30" and +1000 stays "+10:00".
     */
    public static String getLocaleOffset(){

        TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");
        Locale loc = Locale.getDefault();
        Calendar c = Calendar.getInstance(gmtTimeZone, loc);
        Date d = c.getTime();

        SimpleDateFormat formatter = new SimpleDateFormat("Z");
        String offset =formatter.format(d);

        String plus_minus_hours = offset.substring(1,3);
        String plus_minus_mins = offset.substring(3,5);
        String plus_minus = offset.substring(0,1);


        // Drops only a leading zero of the hour; the minutes keep two digits.
        if (plus_minus_hours.substring(0, 1).equals("0") == true){

            plus_minus_hours = plus_minus_hours.substring(1,2);

        }

        Log.d("CustomDateUtils", "plus_minus: " + plus_minus + " / plus_minus_hours: " + plus_minus_hours + " / plus_minus_mins: " + plus_minus_mins);

        return plus_minus+plus_minus_hours+":"+plus_minus_mins;

    }

    /**
     * Returns the device zone's ID, such as "Europe/Madrid", not a numeric offset.
     */
    public static String getTimezone(){

        TimeZone deviceTimeZone = TimeZone.getDefault();
        String timezone =  deviceTimeZone.getID();

        return timezone;

    }

}
