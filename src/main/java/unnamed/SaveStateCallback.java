/*
 * Callback that receives the Bundle into which an implementer writes its state.
 */
package unnamed;

import android.os.Bundle;

public interface SaveStateCallback {
	void onSaveInstanceState(Bundle outState);
}
