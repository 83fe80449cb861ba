/*
 * A Binder subclass with no state; its constructor takes the service and stores nothing.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client2022346.CheckNewService;

public final class CheckNewBinder extends Binder
{
    public CheckNewBinder(CheckNewService service)
    {
    }
}
