/*
 * Runs one unit of work against the event store held by the owner's executor. Kind 0 answers,
 * inside its own transaction, whether any event row exists for the given context. Every other kind
 * hands an ExecutorWork of kind 4 to the executor's runInTransaction and returns its result as an
 * Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Runs one of two event-store operations, selected by {@code kind}.
 */
public final class CallableTask implements Work {
    public final int kind;
    public final TaskOwner owner;
    public final ContextArgument argument;

    public CallableTask(TaskOwner owner, ContextArgument argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        ContextArgument context = argument;
        TaskOwner obj = owner;
        switch (kind) {
            case 0: {
                final Executor2 executor = (Executor2) obj.executor;
                SQLiteDatabase db = executor.getDatabase();
                db.beginTransaction();
                Boolean result;
                try {
                    Long contextId = Executor2.findContextId(db, context);
                    // A context with no stored id cannot have events, so false is returned without
                    // a query, and the transaction is still marked successful.
                    if (contextId == null) {
                        result = Boolean.FALSE;
                    } else {
                        Cursor cursor = executor.getDatabase().rawQuery(
                                "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextId.toString()}
                        );
                        try {
                            // LIMIT 1 returns at most one row, so the result is true when one
                            // exists and false when none does. The cursor is closed even if moving
                            // fails.
                            result = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            default: {
                Executor2 executor = (Executor2) obj.executor;
                executor.getClass();
                return (Iterable) executor.runInTransaction(
                        new ExecutorWork(4, executor, context));
            }
        }
    }
}
