package app.items;

import app.emv2.EmvApplicationActivator;
import app.error.SdkException;
import app.json.SafeJson;

import java.util.List;

/**
 * Builds card applications of one kind: a single one from its identifiers, or those a server
 * response describes.
 */
public interface ItemFactory {

    EmvApplicationActivator createItem(String id, String kind, int index, String payload);

    List<? extends EmvApplicationActivator> createItems(String id, String kind, int index, String payload, SafeJson json) throws SdkException;
}
