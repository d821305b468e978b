/*
 * Finds the four corners of a region of set pixels in a BitMatrix. It starts from a small square
 * around a point, by default the image midpoint, and pushes each side outward while that side
 * still crosses a set pixel, repeating until a full pass moves no side on a hit. It then cuts each
 * corner of the final box with diagonals of growing length and takes the first set pixel found as
 * that corner. The four points are returned nudged by one pixel. NotFoundException is thrown when
 * the starting box is outside the image, a side reaches the image edge, or a corner search finds
 * nothing.
 */
package detector;

import n0.MathUtils;

import r5.NotFoundException;
import r5.ResultPoint;

import x5.BitMatrix;

public final class FinderRegionDetector {
    public final BitMatrix matrix;
    public final int height, width, left, right, top, bottom;

    /**
     * Centres a square of side initSize on (x, y); with initSize 10 at (50, 40), the box spans
     * left 45, right 55, top 35 and bottom 45. A box that leaves the image throws
     * NotFoundException.
     */
    public FinderRegionDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        matrix = image;
        height = image.e;
        width = image.d;

        int h = initSize / 2;
        left = x - h;
        right = x + h;
        top = y - h;
        bottom = y + h;
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.f;
        }
    }

    public FinderRegionDetector(BitMatrix image) throws NotFoundException {
        // Starts from INIT_SIZE centred on the image midpoint.
        this(image, INIT_SIZE, image.d / 2, image.e / 2);
    }

    /**
     * Checks an inclusive run of pixels: row y = fixed from x = start to end when horizontal,
     * otherwise column x = fixed from y = start to end. It returns true at the first set pixel.
     */
    public final boolean scanLine(int start, int end, int fixed, boolean horizontal) {
        BitMatrix m = matrix;
        if (horizontal) {
            for (int x = start; x <= end; x++) {
                if (m.get(x, fixed)) return true;
            }
            return false;
        }
        for (int y = start; y <= end; y++) {
            if (m.get(fixed, y)) return true;
        }
        return false;
    }

    public final ResultPoint[] findCorners() throws NotFoundException {
        int left = this.left, right = this.right, top = this.top, bottom = this.bottom;

        boolean sizeExceeded = false;
        boolean foundOnBorder = true;
        boolean foundRight = false, foundBottom = false, foundLeft = false, foundTop = false;

        // Grow the box while any of its borders still touches a set pixel
        while (foundOnBorder) {
            // The pass repeats while any side moved on a hit, because widening one side lengthens
            // the borders the other sides scan.
            foundOnBorder = false;

            boolean hit = true;
            // Before its first hit a side keeps moving outward past empty lines; after a hit it
            // stops at the first empty line, so each side ends just past the set pixels.
            while ((hit || !foundRight) && right < width) {
                hit = scanLine(top, bottom, right, false);
                if (hit) {
                    right++;
                    foundRight = true;
                    foundOnBorder = true;
                } else if (!foundRight) {
                    right++;
                }
            }
            // Reaching the image edge on any side ends the search with sizeExceeded, which then
            // becomes NotFoundException.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            hit = true;
            while ((hit || !foundBottom) && bottom < height) {
                hit = scanLine(left, right, bottom, true);
                if (hit) {
                    bottom++;
                    foundBottom = true;
                    foundOnBorder = true;
                } else if (!foundBottom) {
                    bottom++;
                }
            }
            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            hit = true;
            while ((hit || !foundLeft) && left >= 0) {
                hit = scanLine(top, bottom, left, false);
                if (hit) {
                    left--;
                    foundLeft = true;
                    foundOnBorder = true;
                } else if (!foundLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            hit = true;
            while ((hit || !foundTop) && top >= 0) {
                hit = scanLine(left, right, top, true);
                if (hit) {
                    top--;
                    foundOnBorder = true;
                    foundTop = true;
                } else if (!foundTop) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }

        if (sizeExceeded) {
            throw NotFoundException.f;
        }

        // size caps the diagonal offset tried at each corner.
        int size = right - left;

        ResultPoint bottomLeft = null;
        // Each try cuts the corner with a diagonal at offset i, running from the vertical side to
        // the horizontal side. The first set pixel on the shortest diagonal that has one becomes
        // the corner.
        for (int i = 1; bottomLeft == null && i < size; i++) {
            bottomLeft = findEdgePoint(left, bottom - i, left + i, bottom);
        }
        if (bottomLeft == null) throw NotFoundException.f;

        ResultPoint topLeft = null;
        for (int i = 1; topLeft == null && i < size; i++) {
            topLeft = findEdgePoint(left, top + i, left + i, top);
        }
        if (topLeft == null) throw NotFoundException.f;

        ResultPoint topRight = null;
        for (int i = 1; topRight == null && i < size; i++) {
            topRight = findEdgePoint(right, top + i, right - i, top);
        }
        if (topRight == null) throw NotFoundException.f;

        ResultPoint bottomRight = null;
        for (int i = 1; bottomRight == null && i < size; i++) {
            bottomRight = findEdgePoint(right, bottom - i, right - i, bottom);
        }
        if (bottomRight == null) throw NotFoundException.f;

        float brX = bottomRight.a, brY = bottomRight.b;
        float blX = bottomLeft.a, blY = bottomLeft.b;
        float trX = topRight.a, trY = topRight.b;
        float tlX = topLeft.a, tlY = topLeft.b;

        // Each point is shifted by one pixel on each axis, and the sign pattern depends on whether
        // the right-bottom point lies in the left half of the image.
        if (brX < width / 2.0F) {
            return new ResultPoint[] {
                    new ResultPoint(tlX - 1.0F, tlY + 1.0F),
                    new ResultPoint(blX + 1.0F, blY + 1.0F),
                    new ResultPoint(trX - 1.0F, trY - 1.0F),
                    new ResultPoint(brX + 1.0F, brY - 1.0F),
            };
        }
        // Points are returned in the order left-top, left-bottom, right-top, right-bottom.
        return new ResultPoint[] {
                new ResultPoint(tlX + 1.0F, tlY + 1.0F),
                new ResultPoint(blX + 1.0F, blY - 1.0F),
                new ResultPoint(trX - 1.0F, trY + 1.0F),
                new ResultPoint(brX - 1.0F, brY - 1.0F),
        };
    }

    public final ResultPoint findEdgePoint(float fromX, float fromY, float toX, float toY) {
        // The step count is the rounded segment length, so each step advances about one pixel, and
        // the end point itself is never tested. From (0, 3) to (3, 0), the length 4.24 gives 4
        // steps of 0.75, testing (0, 3) and then (1, 2).
        int steps = MathUtils.round(MathUtils.distance(fromX, fromY, toX, toY));
        float count = steps;

        float x = (toX - fromX) / count,
              y = (toY - fromY) / count;

        // If steps is 0 the loop never runs and null is returned, even though the divisions above
        // gave non-finite values.
        for (int p = 0; p < steps; p++) {
            float step = p;
            int q = MathUtils.round(step * x + fromX), r = MathUtils.round(step * y + fromY);
            if (matrix.get(q, r)) return new ResultPoint(q, r);
        }
        return null;
    }

    /**
     * Default side of the starting box, giving a half-width of 5.
     */
    private static final int INIT_SIZE = 10;
}
