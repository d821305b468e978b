/*
 * Reads an Aztec code from an image. It detects with detector.a(false) and decodes, and after a
 * not-found or format error it repeats both steps with a(true). The points from the successful
 * attempt go to an optional callback from hints and into the result, along with the text, the raw
 * bytes and the AZTEC format. The class holds no fields, so reset has nothing to clear.
 */
package decoder.aztec;

import java.util.List;
import java.util.Map;

import r5.e_2;
import r5.i_2;
import r5.k_2;
import r5.l_2;
import r5.m_2;
import r5.n_2;
import r5.o_2;
import r5.p_2;

import x5.d_2;

public final class AztecReader implements k_2 {
    @Override
    public final void reset() {
    }

    @Override
    public final m_2 a(r5.b_2 image, Map hints) {
        try {
            u5.a_2 detector = new u5.a_2(image.a());
            d_2 decoderResult = null;
            o_2[] points = null;
            // These hold the first attempt's failure: at most one of them is set, and both stay
            // null when it succeeds.
            i_2 notFound;
            e_2 formatError;
            try {
                // Keeps the checked catch clauses valid for the compiler
                if (false) {
                    throw (i_2) null;
                }
                if (false) {
                    throw (e_2) null;
                }
                AztecDetectorResult detectorResult = detector.a(false);
                points = detectorResult.points;
                decoderResult = new t5.a_2().a(detectorResult);
                formatError = null;
                notFound = null;
            } catch (i_2 e) {
                notFound = e;
                formatError = null;
            } catch (e_2 e) {
                formatError = e;
                notFound = null;
            }
            // Second detection attempt; the first failure is reported if both fail
            if (decoderResult == null) {
                try {
                    if (false) {
                        throw (i_2) null;
                    }
                    if (false) {
                        throw (e_2) null;
                    }
                    AztecDetectorResult detectorResult = detector.a(true);
                    points = detectorResult.points;
                    decoderResult = new t5.a_2().a(detectorResult);
                } catch (i_2 | e_2 e) {
                    l_2 readerException = e;
                    if (notFound != null) {
                        throw notFound;
                    }
                    if (formatError != null) {
                        throw formatError;
                    }
                    throw readerException;
                }
            }
            // hints may be null; when its callback entry is present, each point is passed to it in
            // order.
            if (hints != null) {
                p_2 callback = (p_2) hints.get(r5.d_2.NEED_RESULT_POINT_CALLBACK);
                if (callback != null) {
                    for (o_2 point : points) {
                        callback.a(point);
                    }
                }
            }
            String text = decoderResult.b;
            byte[] rawBytes = decoderResult.a;
            System.currentTimeMillis();
            r5.a_2 format = r5.a_2.AZTEC;
            m_2 result = new m_2(text, rawBytes, points, format, 0);
            // Byte segments and error-correction level are added only when the decoder result has
            // them; a missing value adds no entry.
            List byteSegments = decoderResult.c;
            if (byteSegments != null) {
                result.b(n_2.BYTE_SEGMENTS, byteSegments);
            }
            String ecLevel = decoderResult.d;
            if (ecLevel != null) {
                result.b(n_2.ERROR_CORRECTION_LEVEL, ecLevel);
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged, and the throw keyword lets the
            // method end here without a return.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is wrapped or converted at runtime.
        throw (T) thrown;
    }
}
