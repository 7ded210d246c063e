/*
 * Reads one application information table section from a metadata buffer and turns each
 * application that has both a base URL and a URL path into an AitDescriptor with its control code.
 * decode walks the section header and skips the common descriptors. It then loops over the
 * applications and, inside each, over its descriptors: tag 0x02 gives the base URL and tag 0x15
 * the path. The entries found are returned together in one Metadata, or null when there are none.
 */
package ait;

import androidx.media3.common.Metadata;

import bits.BitReader;

import decoder.MetadataDecoderBase;

import androidx.media3.extractor.metadata.MetadataInputBuffer;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Charsets;

// Decodes application information table sections into metadata entries.
public final class AitParser extends MetadataDecoderBase {
    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        if (buffer.get() != 116) return null;

        BitReader data = new BitReader(buffer.array(), buffer.limit());
        data.skipBits(12);  /** Skip table id, section syntax indicator, and reserved bits. */

        int sectionLength = data.readBits(12);
        // Example: if the length field ends at byte position 3 and holds 40, endIndex is 3 + 40 -
        // 4 = 39.
        int endIndex = data.getBytePosition() + sectionLength - 4;  /** Exclude the last four bytes. */

        data.skipBits(44);  /** Skip the rest of the section header. */
        data.skipBytes(data.readBits(12));  /** Skip the common descriptors. */
        data.skipBits(16);  /** Skip the application loop header. */

        List<AitDescriptor> appIds = new ArrayList<>();

        // An application is started only while the position is before endIndex; the application
        // loop length skipped above plays no part in the bound.
        while (data.getBytePosition() < endIndex) {
            data.skipBits(48);  /** Skipping orgId and appId. */

            int  controlCode = data.readBits(8);
            data.skipBits(4);  /** Skip reserved bits. */

            int appDescriptorLength = data.readBits(12);
            // appDescriptorEnd bounds the descriptor loop and is where the next application
            // starts, however much the descriptors consumed.
            int appDescriptorEnd = data.getBytePosition() + appDescriptorLength;
            String baseUrl = null;
            String urlPath = null;

            while (data.getBytePosition() < appDescriptorEnd) {
                int descriptorTag = data.readBits(8);
                int descriptorLength = data.readBits(8);
                int innerEnd = data.getBytePosition() + descriptorLength;

                switch (descriptorTag) {
                    case 0x02:
                        int urlLength;
                        int urlBase;

                        int protocolId = data.readBits(16);
                        // The 8 bits after the protocol id are skipped. A body with any other
                        // protocol id is left unread, and the realignment after the switch skips
                        // it.
                        data.skipBits(8);

                        // Only protocol 3 carries URLs
                        if (protocolId == 3) {
                            while (data.getBytePosition() < innerEnd) {
                                // Each URL read replaces the previous one
                                urlLength = data.readBits(8);
                                Charset charset = Charsets.DEFAULT;
                                byte[] buffer1 = new byte[urlLength];
                                data.readBytes(buffer1, buffer1.length);
                                baseUrl = new String(buffer1, charset);

                                // Skip the URL extensions
                                urlBase = data.readBits(8);
                                // urlBase counts the extensions, each a one-byte length followed
                                // by that many bytes.
                                for (int i = 0; i < urlBase; i++) {
                                    data.skipBytes(data.readBits(8));  /** Skip one extension. */
                                }
                            }
                        }
                        break;

                    case 0x15:
                        // URL path
                        Charset charset = Charsets.DEFAULT;
                        byte[] pathBytes = new byte[descriptorLength];
                        data.readBytes(pathBytes, pathBytes.length);
                        urlPath = new String(pathBytes, charset);
                        break;

                    default:
                        // Skip this unknown data
                }
                // Realigning to innerEnd skips unknown tags and any part of a body the case did
                // not read.
                data.setPosition(innerEnd * 8);
            }
            data.setPosition(appDescriptorEnd * 8);

            if (baseUrl != null && urlPath != null) {
                // Example: a base of x/ and a path of y give x/y; an application missing either
                // part adds nothing.
                appIds.add(new AitDescriptor(controlCode,baseUrl.concat(urlPath)));
            }
        }

        return appIds.isEmpty() ? null : new Metadata(appIds);
    }

    public AitParser() {
        super(0);
    }
}
