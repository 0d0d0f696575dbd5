/*
 * Takes one acquisition, with three int answers and an optional second photo, and hands it off for
 * upload.
 */
package com.ralvatec.easysign.card_privacy;

import java.io.File;

interface CardPrivacyPresenter {

    void sendAcquisition(String appToken, int eventId, int firstAnswer, int secondAnswer, int thirdAnswer, String brands, File firstPhoto, File secondPhoto, byte[] signature);

}
