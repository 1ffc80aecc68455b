// Stand-in for youyi's magic cut library (yymagiccutibrary): only the file-result callback the app implements.
package com.youyi.yymagiccutibrary;

import android.graphics.Bitmap;

public class YYMagicCashSDK {

    public interface OnFileResult {
        void result(Bitmap b);

        void error(String s);
    }
}
