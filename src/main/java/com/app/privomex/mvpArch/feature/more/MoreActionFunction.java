/*
 * Wraps a Kotlin no-argument function, and the branch chosen at construction decides what invoke
 * returns. Branches 0 to 3 run the block, discard its result and return Unit. Any other branch
 * returns the block's result as a List, or an empty list when the block throws
 * SSLPeerUnverifiedException.
 */
package com.app.foodmandu.mvpArch.feature.more;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class MoreActionFunction implements Function0 {

    /**
     * Values 0 to 3 discard the block's result; every other value, negatives included, takes the
     * list-returning path.
     */
    public final int branch;
    public final Function0 block;

    public MoreActionFunction(Function0 block, int branch) {
        this.branch = branch;
        this.block = block;
    }

    @Override
    public Object invoke() {
        switch (branch) {
            case 0: return handleBranch0();
            case 1: return handleBranch1();
            case 2: return handleBranch2();
            case 3: return handleBranch3();
            default:
                return handleDefaultWithCatch();
        }
    }

    private Object handleBranch0() {
        this.block.invoke();
        return Unit.INSTANCE;
    }

    private Object handleBranch1() {
        this.block.invoke();
        return Unit.INSTANCE;
    }

    private Object handleBranch2() {
        this.block.invoke();
        return Unit.INSTANCE;
    }

    private Object handleBranch3() {
        this.block.invoke();
        return Unit.INSTANCE;
    }

    // Returns the block's list, or an empty list when the peer could not be verified.
    private Object handleDefaultWithCatch() {
        try {
            // A non-null result that is not a List throws ClassCastException here rather than
            // falling back to the empty list.
            return (List) this.block.invoke();
        } catch (Exception e) {
            // The Kotlin block can throw this checked exception without declaring it.
            if (e instanceof SSLPeerUnverifiedException) {
                return EmptyList.INSTANCE;
            }
            // Exceptions other than the unverified-peer one propagate to the caller unchanged.
            throw e;
        }
    }

}
