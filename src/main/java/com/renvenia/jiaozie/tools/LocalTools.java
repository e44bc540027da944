package com.renvenia.jiaozie.tools;

import android.content.Context;

import com.renvenia.jiaozie.R;

import java.util.Arrays;
import java.util.List;

public class LocalTools {
    /**
     * The company's name and code, from the companys string-array.
     */
    public static List<String> getCompanys(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.companys));
    }
}
