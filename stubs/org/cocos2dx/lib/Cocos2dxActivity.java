/*
 * Stand-in for the Cocos engine's activity (the engine is not here): a FrameLayout holding an empty
 * GLSurfaceView is the content view, and the "GL thread" is the caller's thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;
    private GLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        mGLSurfaceView = new GLSurfaceView(this);
        mFrameLayout.addView(mGLSurfaceView);
        setContentView(mFrameLayout);
    }

    public GLSurfaceView getGLSurfaceView() {
        return mGLSurfaceView;
    }

    /**
     * The engine queues this onto its GL thread through the surface view; here it runs at once.
     */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
