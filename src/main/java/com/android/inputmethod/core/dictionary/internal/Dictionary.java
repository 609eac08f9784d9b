package com.android.inputmethod.core.dictionary.internal;

/** A keyboard dictionary (the keyboard is the host here): only the type name that the dictionary log reads. */
public class Dictionary {
    /** "user", "main", "hot", "history" or another type. */
    public String mDictType;
}
