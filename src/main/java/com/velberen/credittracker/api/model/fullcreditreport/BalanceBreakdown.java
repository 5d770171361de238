/*
 * Holds two display strings, balanceDisplay and accountTypeDisplay, filled from JSON by Jackson
 * and carried through Android parcels by BalanceBreakdown$$Parcelable, which reads and sets the
 * fields by reflection. Unknown JSON properties are ignored and null fields are left out on
 * output. Each getter advances the shared static counters before returning its field.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@Parcel
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BalanceBreakdown {

  // Counters stepped on every getter call; their parity decides the trap branches below.
  private static int stateA;
  private static int stateB = 1;

  /**
   * Jackson binds the JSON key balanceDisplay here; because of NON_NULL, a null value is omitted
   * when serializing.
   */
  @JsonProperty("balanceDisplay")
  private String balanceDisplay;

  @JsonProperty("accountTypeDisplay")
  private String accountTypeDisplay;

  public String getBalanceDisplay() {
    int unused = 2 % 2;
    int current = stateA;
    int low = current & 0x45;
    int high = current | 0x45;
    // Equals current + 69, since low lies inside high and (a & b) + (a | b) is a + b.
    int step = (low & high) + (high | low);
    int next = step % 128;
    stateB = next;
    int parity = step % 2;
    String value = this.balanceDisplay;
    // diff is next ^ 0x23 and carry is the doubled common bits, so step2 comes to next + 35.
    int diff = next & ~0x23 | ~next & 0x23;
    int carry = (next & 0x23) << 1;
    int step2 = (diff ^ carry) + ((carry & diff) << 1);
    stateA = step2 % 128;
    if (step2 % 2 != 0) {
      int trap = 30 / 0;
    }
    return value;
  }

  public String getAccountTypeDisplay() {
    int unused = 2 % 2;
    int current = stateB;
    int low = current & 0x7d;
    int shifted = (current ^ 0x7d | low) << 1;
    int negated = -((current | 0x7d) & ~low);
    // shifted is 2 * (x | 0x7d) and negated is -(x ^ 0x7d); their sum is x + 125.
    int step = (shifted ^ negated) + ((negated & shifted) << 1);
    int next = step % 128;
    stateA = next;
    int parity = step % 2;
    String value = this.accountTypeDisplay;
    if (parity != 0) {
      int trap = 29 / 0;
    }
    // Equals next + 8 - 1, that is next + 7.
    int step2 = (next & 8) + (next | 8) - 1;
    stateB = step2 % 128;
    if (step2 % 2 == 0) {
      throw null;
    }
    return value;
  }
}
