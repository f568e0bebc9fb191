/*
 * Continuation for CharUtil.process. Each resume stores the result in input, sets the highest bit
 * of flags and calls process again with null arguments and this continuation, whose iterator and
 * key fields are left for that method.
 */
package app.coroutine;

import async.SuspendCallback;

import asyncimpl.ContinuationBase;

import java.io.Serializable;
import java.util.Iterator;

import util.CharUtil;

public final class IteratorContinuation extends ContinuationBase {
   public Iterator iterator;
   public Serializable key;
   public int flags;
   public Object input;

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      this.flags |= Integer.MIN_VALUE;
      return CharUtil.process(null, null, this);
   }

   public IteratorContinuation(SuspendCallback completion) {
      super(completion);
   }
}
