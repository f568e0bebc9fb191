/*
 * Handles a player's tap on a nine-cell board held in a snapshot list. It places X on the tapped
 * cell, checks for a result and, if play goes on, chooses and places O, then updates the finished
 * flag and the status message. Taps are ignored once the game is finished or when the cell is
 * occupied. O takes a random free cell in about a quarter of turns; otherwise it tries each free
 * cell on a copy of the board and keeps the one GameScreens.bestScore rates highest.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;
import kotlin.ranges.IntRange;

public final class ComputerMoveAction implements Function0 {

	public final int index;
	public final SnapshotStateList cells;
	public final MutableState finished;
	public final MutableState message;

	public ComputerMoveAction(int index, SnapshotStateList cells, MutableState finished, MutableState message) {
		this.index = index;
		this.cells = cells;
		this.finished = finished;
		this.message = message;
	}

	@Override
	public final Object invoke() {
		Object obj;
		if (!((Boolean) this.finished.getValue()).booleanValue()) {
			SnapshotStateList cells = this.cells;
			int intValue = this.index;
			// A tap on an occupied cell changes nothing, not even the message.
			if (((CharSequence) cells.get(intValue)).length() <= 0) {
				cells.set(intValue, "X");
				String winner = GameScreens.winner(cells);
				if (winner == null) {
					// Trial moves go on this plain copy, so the observed state list is written
					// only once, when O's real move is placed.
					ArrayList board = (ArrayList) CollectionsKt.toMutableList(cells);
					IntRange indices = CollectionsKt.getIndices(board);
					ArrayList freeCells = new ArrayList();
					Iterator it = indices.iterator();
					while (it.hasNext()) {
						obj = it.next();
						if (((CharSequence) board.get(((Number) obj).intValue())).length() == 0)
							freeCells.add(obj);
					}
					Random random = Random.Default;
					// A quarter of the moves go to a random free cell, the rest to the best-scoring one.
					if (random.nextDouble() < 0.25) {
						// Both branches need at least one free cell: an empty list throws here,
						// and the get(0) below would throw as well.
						if (freeCells.isEmpty()) {
							throw new NoSuchElementException("Collection is empty.");
						}
						int size = freeCells.size();
						intValue = ((Number) freeCells.get(random.nextInt(size))).intValue();
					} else {
						int i = 0;
						obj = freeCells.get(0);
						intValue = ((Number) obj).intValue();
						int size = freeCells.size();
						// -2 lies below any score of -1 or more, so the first such candidate
						// replaces the fallback; the strict comparison keeps the earliest cell
						// when scores tie.
						int bestSoFar = -2;
						while (i < size) {
							Object candidate = freeCells.get(i);
							i++;
							int cell = ((Number) candidate).intValue();
							board.set(cell, "O");
							// The board is scored with X to move after O's trial move, and O keeps
							// the largest value.
							int bestScore = GameScreens.bestScore("X", board);
							// Clearing the trial cell restores the copy, so each candidate is
							// scored against the same position.
							board.set(cell, "");
							if (bestScore > bestSoFar) {
								intValue = cell;
								bestSoFar = bestScore;
							}
						}
					}
					cells.set(intValue, "O");
					winner = GameScreens.winner(cells);
				}
				if (winner != null) {
					this.finished.setValue(Boolean.TRUE);
					// "X" means the player won, "O" means the computer won, and any other non-null
					// result is reported as a draw; in all three cases finished is set first, so
					// later taps are ignored.
					this.message.setValue(winner.equals("X") ? "Kamu menang!" : winner.equals("O") ? "Lawan menang." : "Seri.");
				} else {
					this.message.setValue("Giliranmu (X)");
				}
			}
		}
		return Unit.INSTANCE;
	}
}
