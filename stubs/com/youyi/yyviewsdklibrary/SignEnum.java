// Stand-in for the maker's view library: the signature kinds YYSDK.isRightSign can be asked about.
package com.youyi.yyviewsdklibrary;

public enum SignEnum {
    keyi
}
