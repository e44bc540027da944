package com.renvenia.jiaozie.tools;

public class PermissionUtil {
    /**
     * The answer of a permission check.
     */
    public interface OnIsListener {
        void yes();

        void no();
    }
}
