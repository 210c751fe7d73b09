/*
 * Wraps one ReentrantLock behind Lockable so callers lock and unlock it; subclasses cannot
 * override unlock.
 */
package app.locks

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

// flags is not used
open class LockHolder(flags: Int) : Lockable {
	val lock: Lock = ReentrantLock()
	override fun lock() {
		lock.lock()
	}

	final override fun unlock() {
		lock.unlock()
	}
}
