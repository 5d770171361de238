/*
 * Holds one birth-date display string. Jackson fills it from the JSON key dateDisplay, ignores
 * unknown keys and leaves nulls out of its output, while the Parceler annotation lets the
 * generated wrapper carry it through an Android Parcel.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BirthDateListDisplay
{
  // Counters updated by obfuscation arithmetic; they carry no data.
  private static int counterA = 1;
  private static int counterB;
  @JsonProperty("dateDisplay")
  private String dateDisplay;

  /**
   * Returns the stored value, which stays null when the JSON had no dateDisplay key.
   */
  public String getDateDisplay()
  {
    int zero = 2 % 2;
    int current = counterA;
    int masked = current & 0x57;
    int next = masked + (current ^ 0x57 | masked);
    counterB = next % 128;
    if (next % 2 != 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    return this.dateDisplay;
  }
}
