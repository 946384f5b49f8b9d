/*
 * Plain mutable holder for an int id, with a nested static BaseTip holding three ints: column,
 * deposit and PPrize. Neither class validates or derives anything; each getter returns what its
 * setter last stored, or zero by default.
 */
package cz.garrimex.loterie.model;

public class CheckResults {

    private int mId;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public static class BaseTip {

        private int mColumn;

        private int mDeposit;

        private int mPPrize;

        public int getColumn() {
            return mColumn;
        }

        public void setColumn(int column) {
            mColumn = column;
        }

        public int getDeposit() {
            return mDeposit;
        }

        public void setDeposit(int deposit) {
            mDeposit = deposit;
        }

        public int getPPrize() {
            return mPPrize;
        }

        public void setPPrize(int PPrize) {
            mPPrize = PPrize;
        }
    }
}
