package net.britevel.SudokuSolver;

import java.io.File;
import java.util.Scanner;

public class SudokuSolverCLI {

	public static void main(String[] args) {
		SudokuSolver solver = new SudokuSolver();
		
        // Handles CLI input-file start-up conditions.
        if ( args.length > 0 && args[0].equals("xyv") ) {
	        // The file holds whitespace-separated triples of row, column and value, 1-based. Any
	        // read error, including a missing file name, stops loading and keeps the facts read so
	        // far.
	        try ( Scanner in = new Scanner(new File(args[1])) ) {
      		  while ( in.hasNextInt() ) {
      		  	int ix = in.nextInt()-1;
      	  		int iy = in.nextInt()-1;
      	  		int i = in.nextInt();
      	  		solver.set(ix, iy, i);
      	  		printMatrices(solver.getSolvedMatrix(), solver.getCardinalityMatrix());
      		  }
        	} catch ( Exception e ) {
              System.out.println("\nERROR: Input file error.");
            }
        }
		
		Scanner in = new Scanner(System.in);
		while ( true ) {
			// One fact per pass, so each deduction is printed separately.
			if ( solver.solvePass(true) ) {
				printMatrices(solver.getSolvedMatrix(), solver.getCardinalityMatrix());
			} else if ( solver.isSolved() ) {
				System.out.println("It looks like that solves the Sudoku.");
				System.out.println("\n                  Final  Solution");
				printMatrices(solver.getSolvedMatrix(), solver.getCardinalityMatrix());
				in.close();
				return;
			} else {
				printMatrices(solver.getSolvedMatrix(), solver.getCardinalityMatrix());
				System.out.print("Enter next element (row col val): ");
				try {
					int ix = in.nextInt()-1;
					int iy = in.nextInt()-1;
					int i = in.nextInt();
					solver.set(ix, iy, i);
				} catch ( Exception e ) {
					// Discards the rest of the bad line; otherwise nextInt would fail on the same
					// token forever. At the end of input there is nothing left to read, so it stops.
					if ( !in.hasNextLine() ) { return; }
					in.nextLine();
					System.out.println("Error. Enter only space delimited integers.");
				}
			}
		}
	}// -- end main(String[]) --
	
	
    /**
     * Slams the current Sudoku-solver matrices out to System.out in a pleasant
     * side-by-side comparison view.
     */
    private static void printMatrices(Integer[][] solves, Integer[][] cards) {
      int cellsLeft = 0; double product = 1;
      System.out.println("\n      Current Sudoku          Sudoku Complexity");
      for ( int i=0; i<9; i++ ) {
        if ( i==3 || i==6 ) {
          System.out.println(" -------+-------+-------   -------+-------+------- ");
        }
        String pt = "  ";
        for ( int j=0; j<9; j++ ) {
          if ( j==3 || j==6 ) {
            pt += "| ";
          }
          Integer n = solves[i][j];
          pt += cleanPrint(n) + " ";
          if ( n == null ) { cellsLeft++; }
        }
        pt += "    ";
        for ( int j=0; j<9; j++ ) {
          if ( j==3 || j==6 ) {
            pt += "| ";
          }
          Integer n = cards[i][j];
          pt += cleanPrint(n) + " ";
          // The product of cardinalities is at most 9^81 (about 2e77), so it fits a double. Its
          // natural log runs from about 178 for an empty grid to 0 when solved.
          product *= n;
        }
        System.out.println(pt);
      }
      System.out.println("\n      Cells Left: " + cellsLeft +
              "        CX: " + Math.log(product));
      System.out.println("");
    }// -- end printMatrices(Int[][],Int[][]) --


    /**
     * Returns String representation of an Int or a "*" symbol for no solution.
     */
    private static String cleanPrint(Object thing) {
      if ( thing == null ) { return "*"; }
      return thing.toString();
    }// -- end cleanPrint(Object) --

}// -- end class SudokuSolverCLI --
