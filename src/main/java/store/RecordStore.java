package store;

import org.json.JSONException;
import org.json.JSONObject;

/** A store of records that can be read from JSON and inserted. */
public interface RecordStore {
    Object fromJson(JSONObject json) throws JSONException;

    void insert(Object record, boolean replace, String tag);
}
