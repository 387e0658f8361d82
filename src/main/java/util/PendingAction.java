/*
 * Lists four action kinds: none, posting a photo, getting friends, posting a status update.
 */
package util;

enum PendingAction
{
    NONE,
    POST_PHOTO,
    GET_FRIENDS,
    POST_STATUS_UPDATE
}
