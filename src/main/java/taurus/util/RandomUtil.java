/*
 * Draws length distinct integers in 0..maxValue-1, drawing again whenever a value is already in
 * the list. length must not exceed maxValue for the loop to finish, and nextInt needs maxValue
 * above 0.
 */
package taurus.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class RandomUtil {
	public final List<Integer> getRamdomNotDupcati(int length, int maxValue) {
		List<Integer> randomList = new ArrayList<Integer>();
		Random ran = new Random();
		for (int i = 0; i < length; i++) {
			Integer temp;
			while (true) {
				temp = ran.nextInt(maxValue);// random in values array includes
												// (0,maxValue-1)
				if (randomList.contains(temp)) {
					// random again
				}
				else {
					break;
				}
			}
			randomList.add(temp);
		}
		return randomList;
	}
}
