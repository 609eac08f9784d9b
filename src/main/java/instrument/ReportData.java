package instrument;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A crash or error report named "<type>_<timestamp>.json": its type and time come from the file
 * name, and stay null when the name does not have that form.
 */
public final class ReportData {
    public final String fileName;
    public final String type;
    public final Long timestamp;

    public ReportData(String fileName) {
        this.fileName = fileName;
        String type = null;
        Long timestamp = null;
        if (fileName != null && fileName.endsWith(".json")) {
            String base = fileName.substring(0, fileName.length() - ".json".length());
            int split = base.lastIndexOf('_');
            if (split > 0) {
                try {
                    timestamp = Long.parseLong(base.substring(split + 1));
                    type = base.substring(0, split);
                } catch (NumberFormatException ignored) {
                    // not a report name
                }
            }
        }
        this.type = type;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("timestamp", timestamp);
        } catch (JSONException e) {
            return "";
        }
        return json.toString();
    }
}
