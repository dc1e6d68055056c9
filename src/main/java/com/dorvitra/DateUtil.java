package com.dorvitra;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DateUtil {

    public static String getDateTime() {
        return today("/") + " " + nowTime("HH:mm:ss") + "  ";
    }

    /**
     * Return day of week for Shamsi date ***********************************************************************
     *
     * @param dateIn yyyymmdd
     * @return day of week of the Miladi equivalent, sun=1,mon=2 ... sat=7
     */
    public static int getDayOfShamsi(String dateIn) {
        int dayOfWeek = 0;

        try {
            String year = BankUtil.fixLength(dateIn.substring(0, 4), 4);
            String month = BankUtil.fixLength(dateIn.substring(4, 6), 2);
            String day = BankUtil.fixLength(dateIn.substring(6), 2);

            String date = year + "/" + month + "/" + day;

            String milDate = Sh2Mil(date, "YMD");

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Date d = sdf.parse(milDate);
            Calendar cal = new GregorianCalendar();
            cal.setTime(d);

            dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        } catch (Exception ex) {
            Logger.getLogger(DateUtil.class.getName()).log(Level.SEVERE, null, ex);
        }

        return dayOfWeek;
    }

    /**
     * Return day of week for Miladi date ***********************************************************************
     *
     * @param dateIn yyyymmdd (milady)
     * @return sun=1,mon=2 sat=7
     */
    public static int getDayOfMilady(String dateIn) {
        int dayOfWeek = 0;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

            String year = dateIn.substring(0, 4);
            String month = dateIn.substring(4, 6);
            String day = dateIn.substring(6);

            String date = year + "/" + month + "/" + day;

            Date d = sdf.parse(date);
            Calendar cal = new GregorianCalendar();
            cal.setTime(d);

            dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        } catch (Exception ex) {
            Logger.getLogger(DateUtil.class.getName()).log(Level.SEVERE, null, ex);
        }

        return dayOfWeek;
    }

    /**
     * Return Shamsi date convert to Miladi date ***********************************************************************
     *
     * @param Datein yyyy/mm/dd
     * @param MKIND order of the year (Y), month (M) and day (D) parts in the result
     * @return the Miladi parts joined with /, in the order given by MKIND
     */
    public static String Sh2Mil(String Datein, String MKIND) {
        int sal, mah, rooz, mahrooz, yyear, mmonth, dday, sum, t;
        int A[] = new int[13];

        String mmm = "";
        int i;
        for (i = 8; i < 10; i++) {
            mmm += Datein.charAt(i);
        }
        dday = Integer.parseInt(mmm);

        mmm = "";
        for (i = 5; i < 7; i++) {
            mmm += Datein.charAt(i);
        }
        mmonth = Integer.parseInt(mmm);

        mmm = "";
        for (i = 0; i < 4; i++) {
            mmm += Datein.charAt(i);
        }
        yyear = Integer.parseInt(mmm);
        A[0] = 0;
        A[1] = 20;
        A[2] = 19;
        A[3] = 20;
        A[4] = 20;
        A[5] = 21;
        A[6] = 21;
        A[7] = 22;
        A[8] = 22;
        A[9] = 22;
        A[10] = 22;
        A[11] = 21;
        A[12] = 21;

        t = (yyear) % 4;
        sum = 0;

        if (mmonth + 2 <= 12) {
            mah = mmonth + 2;
        } else {
            mah = mmonth - 10;
        }

        if (mah == 4 || mah == 6 || mah == 9 || mah == 11) {
            mahrooz = 30;
        } else {
            mahrooz = 31;
        }

        if (mah == 2) {
            mahrooz = 28;
        }

        if (mah == 2 && t == 2) {
            mahrooz = 29;
        }
        if (yyear > 1371 && t == 3) {
            A[mah] -= 1;
        }

        sum = A[mah] + dday;

        if (sum <= mahrooz) {
            rooz = sum;
        } else {
            rooz = sum - mahrooz;
        }

        if (sum > mahrooz) {
            mah += 1;
        }

        if (mah == 13) {
            mah = 1;
        }

        if (mah < mmonth + 2) {
            sal = yyear + 622;
        } else {
            sal = yyear + 621;
        }

        String MIL_YEAR = String.valueOf(sal);
        mmm = "";

        if (mah < 10) {
            mmm = "0";
        }
        String MIL_MONTH = mmm + String.valueOf(mah);
        mmm = "";

        if (rooz < 10) {
            mmm = "0";
        }
        String MIL_DAY = mmm + String.valueOf(rooz);

        String KIND[] = new String[3];
        KIND[0] = "";
        KIND[1] = "";
        KIND[2] = "";
        KIND[MKIND.indexOf("D")] = MIL_DAY;
        KIND[MKIND.indexOf("M")] = MIL_MONTH;
        KIND[MKIND.indexOf("Y")] = MIL_YEAR;

        mmm = KIND[0] + "/" + KIND[1] + "/" + KIND[2];

        return mmm;
    }

    /**
     * input date is miladi, output date is shamsi ***********************************************************************
     *
     * @param Datein M/d/yy
     * @param seprot separator placed between the parts of the result
     * @return yyyy, mm and dd joined with seprot
     */
    public static String fnMil2Sha(String Datein, String seprot) {
        int mahx, roozx, sal, mahroozx, yyear, mmonth, dday, sum, t;
        int A[] = new int[13];
        String mmm = "";
        String[] datepart = Datein.split("/");

        dday = Integer.parseInt(datepart[1]);
        mmonth = Integer.parseInt(datepart[0]);
        yyear = Integer.parseInt(datepart[2]) + 2000;

        A[0] = 0;
        A[1] = 11;
        A[2] = 10;
        A[3] = 10;
        A[4] = 9;
        A[5] = 9;
        A[6] = 9;
        A[7] = 8;
        A[8] = 9;
        A[9] = 9;
        A[10] = 10;
        A[11] = 11;
        A[12] = 9;

        t = (yyear) % 4;

        if (mmonth + 9 <= 12) {
            mahx = mmonth + 9;
        } else {
            mahx = mmonth - 3;
        }

        if (mahx > 6) {
            mahroozx = 30;
        } else {
            mahroozx = 31;
        }

        int newLeapRule = 0;

        if (yyear > 1993) {
            newLeapRule = 1;
        }

        if (yyear == 1993) {
            if (dday == 3) {
                if (mmonth > 20) {
                    newLeapRule += 1;
                }
            }
        }

        if (newLeapRule > 0) {
            if (mahx == 12 && t != 1) {
                mahroozx = 29;
            }

            if ((t == 0 && mmonth >= 3) || (t == 1 && mmonth <= 3)) {
                A[mahx] = A[mahx] + 1;
            }
        } else {
            if (mahx == 12 && t != 0) {
                mahroozx = 29;
            }

            if (t == 0) {
                A[12] = A[12] + 1;
            }

        }

        sum = A[mahx] + dday;

        if (sum <= mahroozx) {
            roozx = sum;
        } else {
            roozx = sum - mahroozx;
        }

        if (sum > mahroozx) {
            mahx += 1;
        }

        if (mahx == 13) {
            mahx = 1;
        }

        if (mahx < (mmonth + 9)) {
            sal = yyear - 621;
        } else {
            sal = yyear - 622;
        }

        mmm = String.valueOf(sal) + seprot;

        if (mahx < 10) {
            mmm = mmm + '0';
        }
        mmm = mmm + String.valueOf(mahx) + seprot;

        if (roozx < 10) {
            mmm = mmm + '0';
        }
        mmm = mmm + String.valueOf(roozx);

        return mmm;
    }

    /**
     * Return Shamsi date in form yyyymmdd ***********************************************************************
     */
    public static String today() {
        // Returns Shamsi now date

        //get miladi date
        Calendar myc = Calendar.getInstance();
        DateFormat myformat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
        // seperate miladi date with /
        String miladiString = myformat.format(new Date(myc.getTimeInMillis()));
        // return shamsi date without seperator
        String shamsiString = fnMil2Sha(miladiString, "");

        return shamsiString;
    }

    public static String today(String sep) {
        //get miladi date
        Calendar myc = Calendar.getInstance();
        DateFormat myformat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
        // seperate miladi date with /
        String miladiString = myformat.format(new Date(myc.getTimeInMillis()));
        // return shamsi date with the given seperator
        String shamsiString = fnMil2Sha(miladiString, sep);

        return shamsiString;
    }

    /**
     * Return current time in any desired format ***********************************************************************
     *
     * @param dateFormat
     * @return
     */
    public static String nowTime(String dateFormat) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(cal.getTime());
    }

    /**
     * Return current time in format HHmmss ***********************************************************************
     */
    public static String nowTime() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
        return sdf.format(cal.getTime());
    }

    public static String rollDay(int amount) {
        // Returns Shamsi date of today rolled by the given days
        //amount is number of days to add or subtract

        Calendar myc = Calendar.getInstance();
        myc.add(Calendar.DAY_OF_YEAR, amount);
        DateFormat myformat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
        String miladiString = myformat.format(new Date(myc.getTimeInMillis()));
        String shamsiString = fnMil2Sha(miladiString, "/");

        return shamsiString;
    }

    public static String rollMonth(int amount) {
        // Returns Shamsi date of today rolled by the given months
        // amount is number of months to add or subtract

        Calendar myc = Calendar.getInstance();
        myc.add(Calendar.MONTH, amount);
        DateFormat myformat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
        String miladiString = myformat.format(new Date(myc.getTimeInMillis()));
        String shamsiString = fnMil2Sha(miladiString, "/");

        return shamsiString;
    }

    public static String rollYear(int amount) {
        // Returns Shamsi date of today rolled by the given years
        //amount is number of years to add or subtract

        Calendar myc = Calendar.getInstance();
        myc.roll(Calendar.YEAR, amount);
        DateFormat myformat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
        String miladiString = myformat.format(new Date(myc.getTimeInMillis()));
        String shamsiString = fnMil2Sha(miladiString, "/");

        return shamsiString;
    }

    // difference in years between the first four digits of both dates
    public static int subTract(String date1, String date2) {
        int y1 = Integer.parseInt(date1.substring(0, 4));
        int y2 = Integer.parseInt(date2.substring(0, 4));
        return (y2 - y1);

    }

    public static String msgDateTime() {
        return today() + nowTime();
    }

}
