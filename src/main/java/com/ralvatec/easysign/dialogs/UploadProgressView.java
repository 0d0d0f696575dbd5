/*
 * Receives upload progress values, which the dialog implementation shows as percentages.
 */
package com.ralvatec.easysign.dialogs;

public interface UploadProgressView {

    void updateProgress(int uploadProgress);

}
