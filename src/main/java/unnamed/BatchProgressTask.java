/*
 * Moves the activity in steps. Executed with a total and a signed step, it publishes one progress
 * value per step, and each update calls moveBy on the UI thread; the animating flag is set before
 * the run and cleared after it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2022346.BaseActivity;

public final class BatchProgressTask extends AsyncTask {
    private BaseActivity activity;

    public BatchProgressTask(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The step count is the total divided by the step's magnitude, rounded up, and a zero step
        // throws ArithmeticException. Example: total 250 and step -100 give 2 with remainder 50,
        // so 3 steps.
        Integer[] ints = (Integer[]) params;
        int count = ints[0].intValue() / Math.abs(ints[1].intValue());
        if (ints[0].intValue() % Math.abs(ints[1].intValue()) != 0) {
            count++;
        }
        int i = 0;
        while (i < count) {
            publishProgress(new Integer[]{ints[0], ints[1], Integer.valueOf(i + 1)});
            i++;
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        BaseActivity.setAnimating(this.activity, false);
        super.onPostExecute((Void) result);
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        Integer[] ints = (Integer[]) values;
        int i = Math.abs(ints[1].intValue()) * ints[2].intValue();
        int rest = ints[0].intValue() - i;
        // Each move is the full step while distance remains after it, and otherwise only what is
        // left, keeping the step's sign. Example: total 250 and step -100 leave rest 150 and then
        // 50, each giving -100; rest -50 then gives -(100 - 50) = -50, for a sum of -250.
        int max = ints[1].intValue() < 0 ? rest > 0 ? ints[1].intValue() : -(Math.abs(ints[1].intValue()) - Math.abs(rest)) : rest > 0 ? ints[1].intValue() : Math.abs(ints[1].intValue()) - Math.abs(rest);
        BaseActivity.moveBy(this.activity, max);
    }

    @Override
    protected final void onPreExecute() {
        BaseActivity.setAnimating(this.activity, true);
        // onPreExecute runs on the UI thread, so this raises that thread's priority, not the
        // worker's.
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
