package com.velmetia.kyshortcut.Activity;

import android.graphics.Bitmap;

import com.youyi.yymagiccutibrary.YYMagicCashSDK;

/**
 * Both callbacks ignore their result. The listener keeps parent reachable for as long as it lives.
 */
class OnFileResultSecond implements YYMagicCashSDK.OnFileResult{
    final MainActivityNew$1 parent;

    OnFileResultSecond(MainActivityNew$1 parent) {
        this.parent = parent;
    }

    @Override
    public void result(Bitmap b) {

    }

    @Override
    public void error(String s) {

    }
}
