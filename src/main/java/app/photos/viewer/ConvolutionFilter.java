/*
 * Applies a 3x3 convolution to a bitmap one pixel at a time. An instance holds the kernel weights,
 * a divisor and an offset. setKernel copies a 3x3 matrix into the kernel. Static applyKernel
 * weights each channel of every 3x3 neighbourhood, divides, adds the offset, clamps to 0..255 and
 * writes the centre pixel into a new bitmap with the centre's alpha. Border pixels of the result
 * are never written.
 */
package app.photos.viewer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.lang.reflect.Array;

public class ConvolutionFilter {

	// kernel for the convolution
	public double[][] kernel;

	// internal variables for the effect intensity
	public double divisor;
	public double offset;

	/**
	 * windowSize must be at least 3, because setKernel and applyKernel always index [0..2][0..2].
	 */
	public ConvolutionFilter(int windowSize) {
		// allocating 2D array
		kernel = (double[][]) Array.newInstance(double.class, windowSize, windowSize);
		divisor = 1;
		offset = 1;
	}

	public static Bitmap applyKernel(Bitmap src, ConvolutionFilter cf) {

		int width = src.getWidth();
		int height = src.getHeight();
		// The result is created with the same size and config as src; its one-pixel border keeps
		// the new bitmap's initial transparent pixels.
		Bitmap result = Bitmap.createBitmap(width, height, src.getConfig());

		int A, R, G, B;

		// 2D pixel array
		int[][] pixel = new int[3][3];

		// scanning each pixel as 3x3 grid
		for (int row = 0; row < (height - 2); row++) {
			for (int col = 0; col < (width - 2); col++) {

				// collecting pixel
				for (int i = 0; i < 3; ++i)
					for (int j = 0; j < 3; ++j)
						pixel[i][j] = src.getPixel(col + i, row + j);

				// The kernel's first index moves along x, because pixel[i][j] came from (col + i,
				// row + j).
				R = G = B = 0;
				A = Color.alpha(pixel[1][1]);

				// applying effect on 3x3 grid
				for (int i = 0; i < 3; ++i)
					for (int j = 0; j < 3; ++j) {
						// Each += converts the double sum back to int, so every step is truncated.
						R += Color.red(pixel[i][j]) * cf.kernel[i][j];
						G += Color.green(pixel[i][j]) * cf.kernel[i][j];
						B += Color.blue(pixel[i][j]) * cf.kernel[i][j];
					}

				// For example, a sum of 900 with divisor 9 and offset 1 gives 101, which stays
				// inside 0..255.
				R = (int) (R / cf.divisor + cf.offset);
				if (R < 0) {
					R = 0;
				} else if (R > 255) {
					R = 255;
				}

				G = (int) (G / cf.divisor + cf.offset);
				if (G < 0) {
					G = 0;
				} else if (G > 255) {
					G = 255;
				}

				B = (int) (B / cf.divisor + cf.offset);
				if (B < 0) {
					B = 0;
				} else if (B > 255) {
					B = 255;
				}

				// set new color pixel in result bitmap
				result.setPixel(col + 1, row + 1, Color.argb(A, R, G, B));
			}
		}
		return result;
	}

	/**
	 * Only the top-left 3x3 of matrix is copied, so matrix must be at least 3x3.
	 */
	public void setKernel(double[][] matrix) {
		int rows = 3;
		int cols = 3;

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				kernel[i][j] = matrix[i][j];
			}
		}
	}
}
