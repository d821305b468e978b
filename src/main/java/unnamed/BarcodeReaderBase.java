/*
 * Shared machinery for readers that decode a symbol from one binarized row at a time. decode calls
 * decodeInternal, which samples rows outwards from the image's middle and hands each one to the
 * subclass's decodeRow, first as read and then reversed. If nothing is found and the TRY_HARDER
 * hint is set, decode repeats the scan on a counter-clockwise rotated copy and maps the
 * orientation and points back. The static helpers record run lengths of alternating pixel colours
 * and score them against an expected width pattern.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public abstract class BarcodeReaderBase implements BarcodeReader {
    @Override
    public void reset() {
    }

    /**
     * Returns the average deviation of the counted run lengths from the expected pattern,
     * or infinity when the total is too short or a single run deviates too much.
     */
    public static float computeRatioError(int[] counters, int[] pattern, float maxIndividualVariance) {
        // counters and pattern are read at the same indices, so pattern must be at least as long
        // as counters.
        int length = counters.length;
        int i = 0;
        int total = 0;
        int patternLength = 0;
        for (int index = 0; index < length; index++) {
            total += counters[index];
            patternLength += pattern[index];
        }
        // A run with fewer pixels in total than the pattern has units cannot give each unit a
        // pixel, so it is rejected at once.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float totalFloat = total;
        // Worked example: counters {3,4,1} against pattern {1,2,1} give total 8, patternLength 4
        // and a unit width of 2.0, so the per-run deviations are 1, 0 and 1.
        float unitBarWidth = totalFloat / patternLength;
        // The per-run limit scales with the unit width: with maxIndividualVariance 0.7 and unit
        // 2.0 a run may be off by at most 1.4 pixels, so the example above passes.
        float maxVariance = maxIndividualVariance * unitBarWidth;
        float totalVariance = 0.0f;
        while (i < length) {
            float variance = Math.abs(counters[i] - (unitBarWidth * pattern[i]));
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
            i++;
        }
        // Normalised by the total pixel count, the example scores 2 / 8 = 0.25.
        return totalVariance / totalFloat;
    }

    public static void recordPattern(int start, BitRow row, int[] counters) throws CodeNotFoundException {
        int length = counters.length;
        // Counters are cleared first because only the runs actually seen are written, and any not
        // reached stay zero.
        Arrays.fill(counters, 0, length, 0);
        int end = row.size;
        if (start >= end) {
            throw CodeNotFoundException.INSTANCE;
        }
        // Starting with isWhite opposite to the first pixel makes that pixel count into
        // counters[0], whatever its colour.
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        while (start < end) {
            // A pixel that differs from isWhite continues the current run. A pixel equal to it
            // marks a colour change, which starts the next counter at 1 and flips the tracked
            // colour.
            if (row.get(start) != isWhite) {
                counters[counterPosition] = counters[counterPosition] + 1;
            } else {
                counterPosition++;
                // Once every counter is filled, the next colour change ends the scan. Example:
                // counters of length 3 over pixels 1 1 0 0 0 1 0 give {2, 3, 1} and stop at the
                // final 0.
                if (counterPosition == length) {
                    break;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            start++;
        }
        // Succeeds when all counters were closed by a further colour change, or when the last
        // counter was still open as the row ended. Any shorter result throws.
        if (counterPosition != length && (counterPosition != length - 1 || start != end)) {
            throw CodeNotFoundException.INSTANCE;
        }
    }

    public static void recordPatternReverse(int start, BitRow row, int[] counters) throws CodeNotFoundException {
        // Walking left must cross counters.length + 1 colour changes, so that the runs recorded
        // are the complete ones lying just left of the run that contains start.
        int transitionsLeft = counters.length;
        boolean last = row.get(start);
        while (start > 0 && transitionsLeft >= 0) {
            start--;
            if (row.get(start) != last) {
                transitionsLeft--;
                last = !last;
            }
        }
        // Reaching pixel 0 before enough changes means the runs to the left are incomplete.
        if (transitionsLeft >= 0) {
            throw CodeNotFoundException.INSTANCE;
        }
        // start now sits on the last pixel before the first wanted run, so recording begins one
        // pixel to the right. The forward pass then stops at the colour change into the run that
        // held the original start.
        recordPattern(start + 1, row, counters);
    }

    @Override
    public DecodeResult decode(BinaryBitmap image, Map hints) throws CodeFormatException, CodeNotFoundException {
        try {
            return decodeInternal(image, hints);
        } catch (CodeNotFoundException e) {
            // The fallback applies only when the caller asked for TRY_HARDER and the image source
            // can rotate. Otherwise the original not-found exception propagates.
            if (hints == null || !hints.containsKey(DecodeHint.TRY_HARDER) || !((ImageSource) ((SourceBinarizer) image.content).source).isRotateSupported()) {
                throw e;
            }
            ImageSource rotated = ((ImageSource) ((SourceBinarizer) image.content).source).rotateCounterClockwise();
            // A failure on the rotated image is not caught here and goes to the caller.
            DecodeResult result = decodeInternal(new BinaryBitmap(7, new SourceBinarizer(rotated)), hints);
            Map metadata = result.metadata;
            int orientation = 270;
            if (metadata != null) {
                ResultMetadataKey orientationKey = ResultMetadataKey.ORIENTATION;
                if (metadata.containsKey(orientationKey)) {
                    // The 270-degree rotation is added to any orientation the rotated pass
                    // reported, modulo 360, so a reported 180 becomes 90.
                    orientation = (270 + ((Integer) metadata.get(orientationKey)).intValue()) % 360;
                }
            }
            result.putMetadata(ResultMetadataKey.ORIENTATION, Integer.valueOf(orientation));
            DecodePoint[] points = result.points;
            if (points != null) {
                int height = rotated.height;
                for (int i = 0; i < points.length; i++) {
                    DecodePoint point = points[i];
                    // Maps a point from the rotated image back: the new x is the rotated height
                    // minus y minus 1, and the new y is the old x. With a rotated height of 100,
                    // the point (10, 20) becomes (79, 10).
                    points[i] = new DecodePoint((height - point.y) - 1.0f, point.x);
                }
            }
            return result;
        }
    }

    public abstract DecodeResult decodeRow(int rowNumber, BitRow row, Map hints) throws CodeChecksumException, CodeFormatException, CodeNotFoundException;

    public final DecodeResult decodeInternal(BinaryBitmap image, Map hints) throws CodeNotFoundException {
        Map currentHints = hints;
        ImageSource source = (ImageSource) ((SourceBinarizer) image.content).source;
        int width = source.width;
        int height = source.height;
        BitRow row = new BitRow(width);
        boolean tryHarder = hints != null && hints.containsKey(DecodeHint.TRY_HARDER);
        // Row spacing is height/256 when trying harder and height/32 otherwise, and at least 1: a
        // 640-pixel-high image gives 2 or 20.
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        // Without TRY_HARDER at most 15 rows are tried. With it up to one per pixel row is tried,
        // though the outward walk ends sooner once it leaves the image.
        int maxLines = tryHarder ? height : 15;
        int middle = height / 2;
        int next;
        for (int x = 0; x < maxLines; x = next) {
            next = x + 1;
            // scan rows alternately on both sides of the middle, moving outwards
            int rowStepsAboveOrBelow = next / 2;
            if ((x & 1) != 0) {
                rowStepsAboveOrBelow = -rowStepsAboveOrBelow;
            }
            // The offsets run 0, -1, +1, -2, +2 and so on: with middle 320 and rowStep 20, rows
            // 320, 300, 340 and 280 are tried in that order.
            int rowNumber = rowStepsAboveOrBelow * rowStep + middle;
            // The first row outside the image ends the whole scan, since later offsets only grow.
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }
            int attempt;
            try {
                row = image.getBlackRow(row, rowNumber);
                attempt = 0;
            } catch (CodeNotFoundException e) {
                // A row that cannot be binarized is skipped, and the for-update still advances to
                // the next offset.
                continue;
            }
            while (attempt < 2) {
                if (attempt == 1) {
                    // second attempt reads the row reversed
                    row.reverse();
                    // For the reversed pass the callback hint is dropped by copying the hints into
                    // a new map, which leaves the caller's map untouched. The copy then stays in
                    // use for all later rows.
                    if (currentHints != null) {
                        DecodeHint callbackHint = DecodeHint.NEED_RESULT_POINT_CALLBACK;
                        if (currentHints.containsKey(callbackHint)) {
                            EnumMap newHints = new EnumMap<>(DecodeHint.class);
                            newHints.putAll(currentHints);
                            newHints.remove(callbackHint);
                            currentHints = newHints;
                        }
                    }
                }
                try {
                    DecodeResult result = decodeRow(rowNumber, row, currentHints);
                    if (attempt == 1) {
                        // A result from the reversed row is tagged with orientation 180.
                        result.putMetadata(ResultMetadataKey.ORIENTATION, 180);
                        DecodePoint[] points = result.points;
                        if (points != null) {
                            float rowWidth = width;
                            DecodePoint first = points[0];
                            // Points from the reversed row are mirrored back, with x becoming
                            // width minus x minus 1, so x 100 in a 640-wide row becomes 539. Only
                            // points[0] and points[1] are remapped.
                            float firstX = rowWidth - first.x - 1.0f;
                            float firstY = first.y;
                            points[0] = new DecodePoint(firstX, firstY);
                            DecodePoint second = points[1];
                            float secondX = rowWidth - second.x - 1.0f;
                            float secondY = second.y;
                            points[1] = new DecodePoint(secondX, secondY);
                        }
                    }
                    return result;
                } catch (DecodeException e) {
                    // Any decode failure moves on to the reversed attempt, and after two failures
                    // to the next row.
                    attempt++;
                }
            }
        }
        // Reached when every sampled row failed in both directions.
        throw CodeNotFoundException.INSTANCE;
    }
}
