/*
 * Checks ActivityResult under Robolectric. toString must name the two standard result codes and
 * print any other code as a number. A Parcel round trip through writeToParcel and CREATOR must
 * restore the code and the Intent, a null Intent included.
 */
package activity.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {
    @Test
    public void toStringNamesTheResultCode() {
        // -1 and 0 are the values of Activity.RESULT_OK and RESULT_CANCELED, so only those print
        // by name; 5 falls through to its number.
        assertEquals("ActivityResult{resultCode=RESULT_OK, data=null}", new ActivityResult(null, -1).toString());
        assertEquals("ActivityResult{resultCode=RESULT_CANCELED, data=null}", new ActivityResult(null, 0).toString());
        assertEquals("ActivityResult{resultCode=5, data=null}", new ActivityResult(null, 5).toString());
    }

    @Test
    public void creatorReadsWhatWriteToParcelWrote() {
        ActivityResult withData = roundTrip(new ActivityResult(new Intent("meme.SHARE").putExtra("id", "m1"), 7));
        assertEquals(7, withData.resultCode);
        assertEquals("meme.SHARE", withData.data.getAction());
        assertEquals("m1", withData.data.getStringExtra("id"));
        ActivityResult withoutData = roundTrip(new ActivityResult(null, -1));
        assertEquals(-1, withoutData.resultCode);
        assertNull(withoutData.data);
    }

    private static ActivityResult roundTrip(ActivityResult result) {
        Parcel parcel = Parcel.obtain();
        try {
            result.writeToParcel(parcel, 0);
            // Rewinds to the start so createFromParcel reads from the first byte that
            // writeToParcel wrote.
            parcel.setDataPosition(0);
            ActivityResult read = ActivityResult.CREATOR.createFromParcel(parcel);
            // The reader must consume exactly what the writer wrote; a leftover or overread value
            // would shift anything written after it.
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            return read;
        } finally {
            parcel.recycle();
        }
    }
}
