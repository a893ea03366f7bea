// Stand-in for StandOut's Window: the frame that holds one floating window's content.
package wei.mark.standout.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class Window extends FrameLayout {

    public final int id;

    public Window(Context context, int id) {
        super(context);
        this.id = id;
    }
}
