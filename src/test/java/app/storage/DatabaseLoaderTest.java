/*
 * Robolectric tests that run DatabaseLoader.init on the application context and read the copied
 * database through ContactDao. The first checks that the file exists and that categories, the
 * fifth settings row, one category's word order and both searches return the expected rows. The
 * second checks that calling init again keeps a favourite written in between.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velraRel.sinhala.Category;
import com.velraRel.sinhala.Contacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.ContactDao;

@RunWith(RobolectricTestRunner.class)
public class DatabaseLoaderTest {

    @Test
    public void copiesBundledDatabaseThatContactDaoReads() {
        Context ctx = RuntimeEnvironment.getApplication();
        DatabaseLoader.init(ctx);
        assertTrue(ctx.getDatabasePath("mydb.db").exists());
        ContactDao dao = new ContactDao(ctx);

        ArrayList<Category> categories = dao.loadCategories();
        assertEquals(3, categories.size());
        assertEquals("Fruits", categories.get(0).getName());
        // Besides the English name, each category row carries its translation text.
        assertEquals("පලතුරු", categories.get(0).getTranslate());
        assertEquals("Animals", categories.get(1).getName());
        assertEquals("Colours", categories.get(2).getName());
        // ClassifiedWordsActivity labels its Favorites tile with the fifth settings row.
        assertEquals("Favorites", dao.loadSettings().get(4).getEnglishLanguage());

        List<String> animals = new ArrayList<>();
        // The loop takes each element as Object and casts it to Contacts.
        for (Object o : dao.loadContactsByCategory(2)) {
            animals.add(((Contacts) o).getName());
        }
        assertEquals(Arrays.asList("Dog", "Cat", "Elephant", "Cow", "Bird"), animals);

        ArrayList<Contacts> byName = dao.searchByName("Elephant");
        assertEquals(1, byName.size());
        assertEquals("අලියා", byName.get(0).getTranslation());
        // Favourite flags are strings; the freshly copied Elephant row has "0".
        assertEquals("0", byName.get(0).getFav());
        assertEquals("file:///android_asset/audio/au/elephant.wav", byName.get(0).getAuAudio());

        ArrayList<Contacts> bySinhala = dao.searchByTranslation("කෙසෙල්");
        assertEquals(1, bySinhala.size());
        assertEquals("Banana", bySinhala.get(0).getName());
    }

    @Test
    public void keepsAnExistingDatabase() {
        Context ctx = RuntimeEnvironment.getApplication();
        DatabaseLoader.init(ctx);
        // Sets the flag to "1" for word id 8, which the favourites query below shows to be
        // Elephant.
        new ContactDao(ctx).updateFavorite("1", 8);

        // The file exists now, so this init returns early instead of copying the asset over the
        // change.
        DatabaseLoader.init(ctx);
        ArrayList favorites = new ContactDao(ctx).loadFavorites();
        assertEquals(1, favorites.size());
        assertEquals("Elephant", ((Contacts) favorites.get(0)).getName());
    }
}
