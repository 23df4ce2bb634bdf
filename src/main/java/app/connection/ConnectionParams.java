/*
 * Carries the settings for opening an OCR session: the constructor sets URL, case ID and service,
 * while token, devMode, saveLogsToFile and forcePolling stay at null or false until set directly,
 * and secure starts true. toString prints every field on its own line.
 */
package app.connection;

import java.net.URL;

public class ConnectionParams {

    public URL url;
    public String token;
    public String caseId;
    public OcrService ocrService;
    public boolean secure = true;
    public boolean devMode;
    public boolean saveLogsToFile;

    public ConnectionParams(URL url, String caseId, OcrService ocrService) {
        ConnectionParams.class.getName();
        this.url = url;
        this.caseId = caseId;
        this.ocrService = ocrService;
    }

    @Override
    public String toString() {
        return "SNHybridOCRConnectionParams\n" +
                " url=" + url +
                "\n token='" + token + '\'' +
                "\n caseId='" + caseId + '\'' +
                "\n ocrService=" + ocrService +
                "\n isSecure=" + secure +
                "\n devMode=" + devMode +
                "\n saveLogsToFile=" + saveLogsToFile +
                "\n forcePolling=" + forcePolling;
    }

    public boolean forcePolling;

}
