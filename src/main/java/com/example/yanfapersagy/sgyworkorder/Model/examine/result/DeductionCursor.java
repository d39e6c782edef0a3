package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes Deduction rows. There are no relations, so no attach step follows the put.
 */
public final class DeductionCursor extends Cursor<Deduction> {

    private static final Deduction_.DeductionIdGetter ID_GETTER = Deduction_.__ID_GETTER;
    private static final int __ID_reasonId = Deduction_.reasonId.id;
    private static final int __ID_reasonDesc = Deduction_.reasonDesc.id;

    public DeductionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Deduction_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Deduction entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box if it's ID property is zero or just updates it in the box if the ID property is not zero.
     * The resulting ID is assigned to the ID property of the given entity.
     */
    @Override
    public final long put(Deduction entity) {
        String reasonId = entity.reasonId;
        // A null string gets property id 0 and is skipped.
        int __id1 = reasonId != null ? __ID_reasonId : 0;
        String reasonDesc = entity.reasonDesc;
        int __id2 = reasonDesc != null ? __ID_reasonDesc : 0;


        // Both strings fit in one collect313311 call, so it opens and closes at once with
        // PUT_FLAG_FIRST + PUT_FLAG_COMPLETE. The remaining slots stay zero or null.
        long __assignedId = collect313311(this.cursor, entity.id, PUT_FLAG_FIRST + PUT_FLAG_COMPLETE, __id1, reasonId, __id2, reasonDesc, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0.0d);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Deduction> {
        @Override
        public Cursor<Deduction> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DeductionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
