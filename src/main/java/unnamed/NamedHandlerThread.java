package unnamed;

import android.os.HandlerThread;

/** A HandlerThread whose name tells its owner. */
public class NamedHandlerThread extends HandlerThread {

    public NamedHandlerThread(String name, String owner) {
        super(ThreadNames.makeName(name, owner));
    }
}
