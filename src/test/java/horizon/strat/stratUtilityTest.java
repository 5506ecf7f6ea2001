/*
 * Checks that addICSArray keeps the first list's names first and adds only the second list's names
 * that are not already present: Chase Group and Permian plus Permian and Triassic give three
 * units.
 */
package horizon.strat;

import static org.junit.Assert.*;

import org.junit.Test;

public class stratUtilityTest {

  /**
   * Builds a strat list holding names only.
   */
  private static stratListStruct list(String... sNames) {
    stratListStruct st = new stratListStruct();
    st.iCount = sNames.length;
    st.stItem = new stratStruct[sNames.length];
    for (int i = 0; i < sNames.length; i++) {
      st.stItem[i] = new stratStruct();
      st.stItem[i].sName = sNames[i];
    }
    return st;
  }

  @Test
  public void kansasUnitsComeFirstAndIcsUnitsTheyHoldAreNotRepeated() {
    stratListStruct st = stratUtility.addICSArray(list("Chase Group", "Permian"), list("Permian", "Triassic"));
    assertEquals(3, st.iCount);
    assertEquals("Chase Group", st.stItem[0].sName);
    assertEquals("Permian", st.stItem[1].sName);
    assertEquals("Triassic", st.stItem[2].sName);
  }
}
