package zp;

import android.app.Activity;
import android.os.Bundle;

import zp.go.Adp;
import zp.go.ToolDlg;

/**
 * The launcher. A first launch shows the consent dialog; showHealth runs once the user agrees, or
 * at once on later launches.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolDlg.creatMainDlg(this);
    }

    /**
     * 同意隐私条例之后：初始化广告并显示悬浮按钮
     */
    public void showHealth() {
        // Adp.init sets Adp.context to this activity, which AdNet reads; the floating buttons
        // follow it.
        Adp.init(this);
        new ToolDlg().getFloatLayout(this);
    }
}
