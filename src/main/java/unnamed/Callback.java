package unnamed;

import org.json.JSONObject;

public class Callback extends LoadResult {
	public Callback(JSONObject o) {
		super(o);
	}
}
