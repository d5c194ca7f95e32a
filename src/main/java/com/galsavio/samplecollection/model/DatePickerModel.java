/*
 * Limits which days a date picker from the material date-time picker library lets the user choose,
 * and saves those limits through the Parcelable contract. Three kinds of limit combine: year
 * bounds with optional minDate and maxDate, an optional whitelist in selectedDays that overrides
 * the bounds, and a blacklist in disabledDays. isDisabled, isBeforeMinDate and isAfterMaxDate are
 * the shared tests that setToNearestDate and isOutOfRange build on. Time zones come from
 * timeZoneProvider when it is set, otherwise from the device default.
 */
package com.galsavio.samplecollection.model;

import com.wdullaer.materialdatetimepicker.Utils;
import com.wdullaer.materialdatetimepicker.date.DatePickerController;
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.TreeSet;

public class DatePickerModel implements DateRangeLimiter {

  /**
   * Rebuilds an instance through the Parcel constructor, so the read order there has to match
   * writeToParcel.
   */
  public static final Parcelable.Creator<DatePickerModel> CREATOR = new Parcelable.Creator<DatePickerModel>() {
    public DatePickerModel createFromParcel(Parcel in) {
      return new DatePickerModel(in);
    }

    public DatePickerModel[] newArray(int size) {
      return new DatePickerModel[size];
    }
  };

  /**
   * The year bounds still apply when minDate or maxDate is set; in each direction the tighter
   * limit wins.
   */
  public int minYear = 1900;
  public int maxYear = 2100;
  public Calendar minDate;
  public Calendar maxDate;

  /**
   * A TreeSet keeps the allowed days sorted, so first() and last() give the range ends and
   * ceiling()/lower() find neighbours. When it is non-empty, it overrides every other bound for
   * the start, end and year range.
   */
  public TreeSet<Calendar> selectedDays = new TreeSet<>();
  /**
   * Checked with contains, which relies on Calendar.equals comparing the full time and settings.
   * Entries therefore have to be at midnight like the dates isDisabled trims, or they never match.
   */
  public HashSet<Calendar> disabledDays = new HashSet<>();
  /**
   * This field is not written to the parcel, so a restored instance has it null and every zone
   * lookup falls back to TimeZone.getDefault().
   */
  public transient DatePickerController timeZoneProvider;

  public DatePickerModel() {
  }

  /**
   * The casts assume the serialized objects were written by writeToParcel in this same order.
   */
  public DatePickerModel(Parcel parcel) {
    minYear = parcel.readInt();
    maxYear = parcel.readInt();
    minDate = (Calendar) parcel.readSerializable();
    maxDate = (Calendar) parcel.readSerializable();
    selectedDays = (TreeSet<Calendar>) parcel.readSerializable();
    disabledDays = (HashSet<Calendar>) parcel.readSerializable();
  }

  /**
   * Example: with selectedDays empty, minYear 1900 and minDate in 2020, the result is 2020; with
   * minDate null it is 1900.
   */
  @Override public int getMinYear() {
    if (!selectedDays.isEmpty()) {
      return selectedDays.first().get(Calendar.YEAR);
    }
    return minDate != null && minDate.get(Calendar.YEAR) > minYear ? minDate.get(Calendar.YEAR)
        : minYear;
  }

  @Override public int getMaxYear() {
    if (!selectedDays.isEmpty()) {
      return selectedDays.last().get(Calendar.YEAR);
    }
    return maxDate != null && maxDate.get(Calendar.YEAR) < maxYear ? maxDate.get(Calendar.YEAR)
        : maxYear;
  }

  @Override public Calendar getEndDate() {
    if (!selectedDays.isEmpty()) {
      return (Calendar) selectedDays.last().clone();
    }
    if (maxDate != null) {
      return (Calendar) maxDate.clone();
    } else {
      // Without maxDate, the end is December 31 of maxYear with the current time of day, not
      // trimmed to midnight. Calendar.set only records fields until the next get, so setting day
      // 31 before the month does not roll over in a short month.
      Calendar maxCalendar =
          Calendar.getInstance(timeZoneProvider == null ? TimeZone.getDefault()
              : timeZoneProvider.getTimeZone());
      maxCalendar.set(Calendar.YEAR, maxYear);
      maxCalendar.set(Calendar.DAY_OF_MONTH, 31);
      maxCalendar.set(Calendar.MONTH, 11);
      return maxCalendar;
    }
  }

  @Override public Calendar getStartDate() {
    if (!selectedDays.isEmpty()) {
      return (Calendar) selectedDays.first().clone();
    }
    if (minDate != null) {
      return (Calendar) minDate.clone();
    } else {
      Calendar minCalendar =
          Calendar.getInstance(timeZoneProvider == null ? TimeZone.getDefault()
              : timeZoneProvider.getTimeZone());
      minCalendar.set(Calendar.YEAR, minYear);
      minCalendar.set(Calendar.DAY_OF_MONTH, 1);
      minCalendar.set(Calendar.MONTH, 0);
      return minCalendar;
    }
  }

  /**
   * With a whitelist, ceiling is the first allowed day on or after calendar and lower is the last
   * one strictly before it. When both exist, the smaller gap wins and a tie goes to the later day.
   * For example, with Jan 1 and Jan 5 allowed, Jan 3 gives Jan 5 and Jan 2 gives Jan 1.
   */
  @Override public Calendar setToNearestDate(Calendar calendar) {
    if (!selectedDays.isEmpty()) {
      Calendar ceiling = selectedDays.ceiling(calendar);
      Calendar floor = selectedDays.lower(calendar);
      Calendar nearestDate = null;
      if (ceiling == null && floor != null) {
        nearestDate = floor;
      } else if (floor == null && ceiling != null) {
        nearestDate = ceiling;
      }
      if (nearestDate == null && ceiling != null) {
        long ceilingDifference = Math.abs(ceiling.getTimeInMillis() - calendar.getTimeInMillis());
        long floorDifference = Math.abs(calendar.getTimeInMillis() - floor.getTimeInMillis());
        return floorDifference < ceilingDifference ? (Calendar) floor.clone()
            : (Calendar) ceiling.clone();
      } else {
        if (nearestDate == null) {
          nearestDate = calendar;
        }
        nearestDate.setTimeZone(
            timeZoneProvider == null ? TimeZone.getDefault()
                : timeZoneProvider.getTimeZone());
        return (Calendar) nearestDate.clone();
      }
    } else if (!disabledDays.isEmpty()) {
      // With a blacklist, two cursors start at calendar (clamped to the start or end date) and
      // step apart one day at a time until either is enabled. The later cursor is checked first.
      // Example: Mar 10 and Mar 11 disabled and Mar 9 enabled gives Mar 9 after one step. Once the
      // loop stops, one of the two returns is taken, so the clamping below runs only when both
      // sets are empty.
      Calendar minCalendar =
          isBeforeMinDate(calendar) ? getStartDate() : (Calendar) calendar.clone();
      Calendar maxCalendar =
          isAfterMaxDate(calendar) ? getEndDate() : (Calendar) calendar.clone();
      while (isDisabled(minCalendar) && isDisabled(maxCalendar)) {
        minCalendar.add(Calendar.DATE, 1);
        maxCalendar.add(Calendar.DATE, -1);
      }
      if (!isDisabled(maxCalendar)) {
        return maxCalendar;
      }
      if (!isDisabled(minCalendar)) {
        return minCalendar;
      }
    }

    // Without either set, a date outside the bounds is clamped to minDate/maxDate or to midnight
    // on January 1 or December 31 of the year bound. An in-range date comes back as the same
    // instance, not a copy.
    TimeZone timeZone =
        timeZoneProvider == null ? TimeZone.getDefault()
            : timeZoneProvider.getTimeZone();
    if (isBeforeMinDate(calendar)) {
      if (minDate != null) {
        return (Calendar) minDate.clone();
      }
      Calendar minCalendar = Calendar.getInstance(timeZone);
      minCalendar.set(Calendar.YEAR, minYear);
      minCalendar.set(Calendar.MONTH, Calendar.JANUARY);
      minCalendar.set(Calendar.DAY_OF_MONTH, 1);
      Utils.trimToMidnight(minCalendar);
      return minCalendar;
    } else if (isAfterMaxDate(calendar)) {
      if (maxDate != null) {
        return (Calendar) maxDate.clone();
      }
      Calendar maxCalendar = Calendar.getInstance(timeZone);
      maxCalendar.set(Calendar.YEAR, maxYear);
      maxCalendar.set(Calendar.MONTH, Calendar.DECEMBER);
      maxCalendar.set(Calendar.DAY_OF_MONTH, 31);
      Utils.trimToMidnight(maxCalendar);
      return maxCalendar;
    }
    return calendar;
  }

  /**
   * Trims the passed calendar to midnight in place, so callers see their own instance changed;
   * that trimming is what lets contains match midnight entries in disabledDays.
   */
  public final boolean isDisabled(Calendar calendar) {
    Utils.trimToMidnight(calendar);
    return disabledDays.contains(calendar) || isBeforeMinDate(calendar)
        || isAfterMaxDate(calendar);
  }

  /**
   * Either test alone makes a date too early, so any date in minYear - 1 fails even when minDate
   * is null or earlier.
   */
  public final boolean isBeforeMinDate(Calendar calendar) {
    return (minDate != null && calendar.before(minDate)) || calendar.get(Calendar.YEAR) < minYear;
  }

  public final boolean isAfterMaxDate(Calendar calendar) {
    return (maxDate != null && calendar.after(maxDate)) || calendar.get(Calendar.YEAR) > maxYear;
  }

  // Returns true when the given date cannot be picked.
  @Override public boolean isOutOfRange(int year, int monthOfYear, int dayOfMonth) {
    // monthOfYear is zero-based like Calendar.MONTH. A disabled date is out of range; otherwise,
    // when a whitelist exists, only dates listed in selectedDays are in range.
    Calendar newCalendar =
        Calendar.getInstance(timeZoneProvider == null ? TimeZone.getDefault()
            : timeZoneProvider.getTimeZone());
    newCalendar.set(Calendar.YEAR, year);
    newCalendar.set(Calendar.MONTH, monthOfYear);
    newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    Utils.trimToMidnight(newCalendar);
    boolean calendarDisabled = isDisabled(newCalendar);
    if (calendarDisabled || selectedDays.isEmpty()) {
      return calendarDisabled;
    }
    Utils.trimToMidnight(newCalendar);
    return !selectedDays.contains(newCalendar);
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * timeZoneProvider is not written, and the field order here must match the Parcel constructor.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(minYear);
    dest.writeInt(maxYear);
    dest.writeSerializable(minDate);
    dest.writeSerializable(maxDate);
    dest.writeSerializable(selectedDays);
    dest.writeSerializable(disabledDays);
  }
}
