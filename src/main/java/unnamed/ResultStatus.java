package unnamed;

import org.json.JSONObject;

public class ResultStatus extends Callback {
	public ResultStatus(JSONObject o) {
		super(o);
	}
}
