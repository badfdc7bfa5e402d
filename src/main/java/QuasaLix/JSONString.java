package QuasaLix;

/**
 * The text of a JSON object, as the JSON constructors of these classes take it: toString gives
 * the text back. It is an org.json.JSONString too, so the classes that import that type take it.
 */
public class JSONString implements org.json.JSONString {

    private String json = "";

    public JSONString(String json) {
        this.json = json;
    }

    /**
     * org.json writes this text as it stands, so it must already be valid JSON.
     */
    public String toJSONString() {
        return json;
    }

    @Override
    public String toString() {
        return json;
    }
}
