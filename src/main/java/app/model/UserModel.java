/*
 * Package-private subclass of BaseModel with no members of its own.
 */
package app.model;

class UserModel extends BaseModel {
}
