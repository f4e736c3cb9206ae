package data;

import com.velraRel.sinhala.Contacts;

import java.util.ArrayList;
import java.util.List;

/** The word list that the adapters share before a screen hands them its own. */
public final class ContactsRepository {
    /**
     * Static and reassignable: assigning a new list changes what every reader sees.
     */
    public static List<Contacts> items = new ArrayList<>();
}
