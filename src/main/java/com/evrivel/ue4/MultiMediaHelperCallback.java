package com.evrivel.ue4;

/**
 * Receives every voice message of MulitMediaHelper: the function name and the JSON text
 * {"FName":...,"InvokMark":...,"Data":{...}}.
 */
public interface MultiMediaHelperCallback {
    void OnMultiMediaHelperCallback(String fname, String param);
}
